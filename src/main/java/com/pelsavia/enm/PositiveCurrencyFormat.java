package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Codes index storedNames, so the order of the constants and of that array must match. The stored
 * names are format patterns, with # for the currency symbol and 1.1 for the number.
 */
public enum PositiveCurrencyFormat {
	SYMBOL_NUMBER(0), NUMBER_SYMBOL(1), SYMBOL_SPACE_NUMBER(2), NUMBER_SPACE_SYMBOL(3), NULL(-1);

	private int rawCode = -1;

	/*
	 * The internal string values returned by this enumeration
	 */
	private final static String[] storedNames = { "#1.1", "1.1#", "# 1.1", "1.1 #" };

	/**
	 * Keys equal the stored patterns, which have no letters, so lower-casing a lookup leaves them
	 * unchanged.
	 */
	private static Map<String, PositiveCurrencyFormat> typesByKey = new HashMap<String, PositiveCurrencyFormat>();

	static {
		typesByKey.put("#1.1", SYMBOL_NUMBER);
		typesByKey.put("1.1#", NUMBER_SYMBOL);
		typesByKey.put("# 1.1", SYMBOL_SPACE_NUMBER);
		typesByKey.put("1.1 #", NUMBER_SPACE_SYMBOL);
	}

	/**
	 * Codes beyond 0..3 stay at -1, and such a constant would behave like NULL.
	 */
	private PositiveCurrencyFormat(int type) {
		if (type >= 0 && type <= 3)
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
	 * @param positiveCurrencyFormatEnumeration
	 *            the string value to convert from
	 * @return the converted enumerated value
	 */
	public static PositiveCurrencyFormat getPositiveCurrencyFormat(
			String positiveCurrencyFormatEnumeration) {
		PositiveCurrencyFormat type = null;
		if (positiveCurrencyFormatEnumeration != null) {
			// Unlike the sibling enums, spaces are not replaced here, because they are part of the
			// patterns: "# 1.1" and "#1.1" are different formats.
			type = typesByKey.get(positiveCurrencyFormatEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Null or unmatched input gives NULL.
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
			fields[i] = sl.getLocalString("enm." + PositiveCurrencyFormat.class.getSimpleName() + '.' + storedNames[i]);
		return fields;
	}

	/**
	 * Parses comma-delimited enum constant names; unknown names become NULL.
	 */
	public static PositiveCurrencyFormat[] csvToPositiveCurrencyFormatArray(String s) {
		String[] ss = s.split(",");
		PositiveCurrencyFormat[] formats = new PositiveCurrencyFormat[ss.length];
		for (int i = 0; i < ss.length; i++) {
			try {
				// This parses constant names such as "SYMBOL_NUMBER", not the patterns. A pattern
				// cannot pass through here, since only exact, case-sensitive constant names match.
				formats[i] = Enum.valueOf(PositiveCurrencyFormat.class, ss[i]);
			} catch (IllegalArgumentException e) {
				formats[i] = NULL;
			}
		}
		return formats;
	}

	/**
	 * Converts an enum array into a string of comma-delimited enum constant names.
	 * 
	 * @param enms The array of enums
	 * @return ASCII string containing comma-delimited enum constant names
	 */
	public static String positiveCurrencyFormatArrayToCsv(PositiveCurrencyFormat[] enms) {
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for (PositiveCurrencyFormat positiveCurrencyFormat : enms) {
			csv.append(comma);
			csv.append(positiveCurrencyFormat.name());
			comma = ",";
		}
		return csv.toString();
	}
}
