package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Codes 0 and 1 index storedNames, so both lists must keep the same order. NULL's -1 has no stored
 * name.
 */
public enum ProgressLineBaselineType {
	PROJECT_BASELINE(0), PRIMARY_BASELINE(1), NULL(-1);

	private int rawCode = -1;

	/*
	 * The internal string values returned by this enumeration
	 */
	private final static String[] storedNames = { "PLB_PROJECT_BASELINE", "PLB_PRIMARY_BASELINE" };

	/**
	 * Keys are lower-cased stored names, matching the lower-cased lookup.
	 */
	private static Map<String, ProgressLineBaselineType> typesByKey = new HashMap<String, ProgressLineBaselineType>();

	static {
		typesByKey.put("plb_project_baseline", PROJECT_BASELINE);
		typesByKey.put("plb_primary_baseline", PRIMARY_BASELINE);
	}

	/**
	 * The bound 1 must be raised whenever a constant is added. Otherwise the new code stays at -1
	 * and the constant acts like NULL.
	 */
	private ProgressLineBaselineType(int type) {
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
	 * @param progressLineBaselineTypeEnumeration
	 *            the string value to convert from
	 * @return the converted enumerated value
	 */
	public static ProgressLineBaselineType getProgressLineBaselineType(
			String progressLineBaselineTypeEnumeration) {
		ProgressLineBaselineType type = null;
		if (progressLineBaselineTypeEnumeration != null) {
			// Spaces are treated as underscores, so "PLB Primary Baseline" gives PRIMARY_BASELINE.
			progressLineBaselineTypeEnumeration = progressLineBaselineTypeEnumeration.replace(' ', '_');
			type = typesByKey.get(progressLineBaselineTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
			fields[i] = sl.getLocalString("enm." + ProgressLineBaselineType.class.getSimpleName() + '.' + storedNames[i]);
		return fields;
	}

	/**
	 * Parses comma-delimited enum constant names; unknown names become NULL.
	 */
	public static ProgressLineBaselineType[] csvToProgressLineBaselineTypeArray(String s) {
		String[] ss = s.split(",");
		ProgressLineBaselineType[] types = new ProgressLineBaselineType[ss.length];
		for (int i = 0; i < ss.length; i++) {
			try {
				// This parses constant names, not stored names, so "PLB_PROJECT_BASELINE" gives
				// NULL while "PROJECT_BASELINE" matches. The match is case sensitive and the text
				// is not trimmed.
				types[i] = Enum.valueOf(ProgressLineBaselineType.class, ss[i]);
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
	public static String progressLineBaselineTypeArrayToCsv(ProgressLineBaselineType[] enms) {
		// Ten characters per entry is only a hint; these names are longer, and the builder grows
		// to fit.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for (ProgressLineBaselineType progressLineBaselineType : enms) {
			csv.append(comma);
			csv.append(progressLineBaselineType.name());
			comma = ",";
		}
		return csv.toString();
	}
}
