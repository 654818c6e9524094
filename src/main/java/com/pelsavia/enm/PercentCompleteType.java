package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Each constant's code doubles as its index into storedNames, so the codes must stay 0..n-1 in the
 * same order as that array. NULL carries -1 and has no stored name.
 */
public enum PercentCompleteType {
	PHYSICAL(0), DURATION(1), UNITS(2), NULL(-1);

	private int rawCode = -1;

	/*
	 * The internal string values returned by this enumeration
	 */
	private final static String[] storedNames = { "CP_Phys", "CP_Drtn", "CP_Units" };

	private static Map<String, PercentCompleteType> typesByKey = new HashMap<String, PercentCompleteType>();

	static {
		// Keys are the stored names in lower case, since lookups lower-case their input before the
		// map is consulted.
		typesByKey.put("cp_phys", PHYSICAL);
		typesByKey.put("cp_drtn", DURATION);
		typesByKey.put("cp_units", UNITS);
	}

	/**
	 * Codes outside 0..2 leave rawCode at -1, so such a constant would act like NULL in every
	 * method.
	 */
	private PercentCompleteType(int type) {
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
	 * @param percentCompleteTypeEnumeration
	 *            the string value to convert from
	 * @return the converted enumerated value
	 */
	public static PercentCompleteType getPercentCompleteType(
			String percentCompleteTypeEnumeration) {
		PercentCompleteType type = null;
		if (percentCompleteTypeEnumeration != null) {
			// Spaces become underscores first, so "cp phys" and "CP Phys" both resolve to
			// PHYSICAL.
			percentCompleteTypeEnumeration = percentCompleteTypeEnumeration.replace(' ', '_');
			type = typesByKey.get(percentCompleteTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// A null input or an unknown name gives NULL, never a Java null.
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
			fields[i] = sl.getLocalString("enm." + PercentCompleteType.class.getSimpleName() + '.' + storedNames[i]);
		return fields;
	}

	/**
	 * Parses comma-delimited enum constant names; unknown names become NULL.
	 */
	public static PercentCompleteType[] csvToPercentCompleteTypeArray(String s) {
		String[] ss = s.split(",");
		PercentCompleteType[] types = new PercentCompleteType[ss.length];
		for (int i = 0; i < ss.length; i++) {
			try {
				// The match uses constant names such as "PHYSICAL", not stored names such as
				// "CP_Phys", and it is case sensitive with no trimming, so " UNITS" becomes NULL.
				// A null argument throws before the loop starts.
				types[i] = Enum.valueOf(PercentCompleteType.class, ss[i]);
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
	public static String percentCompleteTypeArrayToCsv(PercentCompleteType[] enms) {
		// Ten characters per entry is only a sizing guess; the builder grows if the names are
		// longer.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for (PercentCompleteType percentCompleteType : enms) {
			csv.append(comma);
			csv.append(percentCompleteType.name());
			comma = ",";
		}
		return csv.toString();
	}
}
