package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Constant codes are indexes into storedNames, so any reordering must keep both lists aligned;
 * NULL's -1 has no entry.
 */
public enum PortfolioType {
	MANUAL(0), AUTOMATIC(1), SEMI_AUTOMATIC(2), NULL(-1);

	private int rawCode = -1;

	/*
	 * The internal string values returned by this enumeration
	 */
	private final static String[] storedNames = { "PT_MAN", "PT_AUTO", "PT_FLT" };

	/**
	 * Keys mirror storedNames in lower case because lookups lower-case their input. SEMI_AUTOMATIC
	 * is keyed by "pt_flt", not by a name built from its constant.
	 */
	private static Map<String, PortfolioType> typesByKey = new HashMap<String, PortfolioType>();

	static {
		typesByKey.put("pt_man", MANUAL);
		typesByKey.put("pt_auto", AUTOMATIC);
		typesByKey.put("pt_flt", SEMI_AUTOMATIC);
	}

	/**
	 * Any code outside 0..2 leaves rawCode at -1, and the constant then behaves as NULL.
	 */
	private PortfolioType(int type) {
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
	 * @param portfolioTypeEnumeration
	 *            the string value to convert from
	 * @return the converted enumerated value
	 */
	public static PortfolioType getPortfolioType(String portfolioTypeEnumeration) {
		PortfolioType type = null;
		if (portfolioTypeEnumeration != null) {
			// A space is accepted in place of an underscore, so "PT AUTO" gives AUTOMATIC.
			portfolioTypeEnumeration = portfolioTypeEnumeration.replace(' ', '_');
			type = typesByKey.get(portfolioTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		// Null or unrecognised input gives NULL rather than a Java null.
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
			fields[i] = sl.getLocalString("enm." + PortfolioType.class.getSimpleName() + '.' + storedNames[i]);
		return fields;
	}

	/**
	 * Parses comma-delimited enum constant names; unknown names become NULL.
	 */
	public static PortfolioType[] csvToPortfolioTypeArray(String s) {
		String[] ss = s.split(",");
		PortfolioType[] types = new PortfolioType[ss.length];
		for (int i = 0; i < ss.length; i++) {
			try {
				// This parses constant names such as "MANUAL", not stored names. The match is case
				// sensitive and the text is not trimmed, so "MANUAL, AUTOMATIC" gives NULL for the
				// second entry.
				types[i] = Enum.valueOf(PortfolioType.class, ss[i]);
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
	public static String portfolioTypeArrayToCsv(PortfolioType[] enms) {
		// The initial capacity is a rough estimate only; longer names simply grow the builder.
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for (PortfolioType portfolioType : enms) {
			csv.append(comma);
			csv.append(portfolioType.name());
			comma = ",";
		}
		return csv.toString();
	}
}
